package jme.abstractas;

import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.Booleano;
import jme.terminales.Complejo;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;
import jme.terminales.Texto;
import jme.terminales.Vector;

/**
 * Funcion del lenguaje. El evaluador llama siempre a <code>funcion(Terminal)</code> con el operando:
 * el valor de <code>f(a)</code> es <code>a</code> evaluado y el de <code>f(a,b,...)</code> el Vector
 * sin evaluar <code>(a,b,...)</code>. Por defecto se despacha segun el tipo del operando a la
 * sobrecarga correspondiente, que si no se redefine lanza un error.
 */
public abstract class Funcion extends Token {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** @return descripcion de la funcion */
	public abstract String descripcion();
	
	/** Aplica la funcion al operando segun su tipo.
	 * @param t operando
	 * @return resultado
	 * @throws ExpresionException si la funcion no esta definida para el tipo o falla */
	public Terminal funcion(final Terminal t) throws ExpresionException {
		if (t.esVector()) {
			return funcion((Vector) t);
		}
		if (t instanceof RealDoble) {
			return funcion((RealDoble) t);
		}
		if (t instanceof EnteroGrande) {
			return funcion((EnteroGrande) t);
		}
		if (t instanceof RealGrande) {
			return funcion((RealGrande) t);
		}
		if (t instanceof Complejo) {
			return funcion((Complejo) t);
		}
		if (t instanceof Booleano) {
			return funcion((Booleano) t);
		}
		if (t instanceof Texto) {
			return funcion((Texto) t);
		}
		throw noDefinida(t);
	}
	
	public Terminal funcion(final Vector v) throws ExpresionException {
		throw noDefinida(v);
	}
	
	public Terminal funcion(final RealDoble a) throws ExpresionException {
		throw noDefinida(a);
	}
	
	public Terminal funcion(final EnteroGrande b) throws ExpresionException {
		throw noDefinida(b);
	}
	
	public Terminal funcion(final RealGrande d) throws ExpresionException {
		throw noDefinida(d);
	}
	
	public Terminal funcion(final Complejo z) throws ExpresionException {
		throw noDefinida(z);
	}
	
	public Terminal funcion(final Booleano b) throws ExpresionException {
		throw noDefinida(b);
	}
	
	public Terminal funcion(final Texto t) throws ExpresionException {
		throw noDefinida(t);
	}
	
	/** @param t operando
	 * @return error de funcion no definida para el tipo del operando */
	private FuncionException noDefinida(final Terminal t) {
		return new FuncionException(entrada() + " no definida para " + t.getClass().getSimpleName(), this, t);
	}
}
