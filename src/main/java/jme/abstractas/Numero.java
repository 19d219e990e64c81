package jme.abstractas;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Comparator;

import jme.excepciones.ExpresionException;
import jme.terminales.Complejo;

/**
 * Terminal numerico.
 */
public abstract class Numero extends Terminal {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** Orden de los numeros reales. */
	private static final Comparator<Numero> COMPARADOR = new Comparator<Numero>() {
		@Override
		public int compare(final Numero a, final Numero b) throws ExpresionException {
			if (a.im() != 0 || b.im() != 0) {
				throw new ExpresionException("No se pueden ordenar complejos: " + a + ", " + b);
			}
			if (a.esRealDoble() && b.esRealDoble()) {
				return Double.compare(a.doble(), b.doble());
			}
			return a.bigdecimal().compareTo(b.bigdecimal());
		}
	};
	
	public abstract double doble();
	
	public abstract double re();
	
	public abstract double im();
	
	public abstract Complejo complejo();
	
	public abstract BigInteger biginteger();
	
	public abstract BigDecimal bigdecimal();
	
	public abstract long longint();
	
	public abstract int ent();
	
	@Override
	public boolean esNumero() {
		return true;
	}
	
	/** Devuelve el comparador de numeros reales: dos RealDoble se comparan como double y los
	 * demas por su valor BigDecimal.
	 * @return comparador
	 * @throws ExpresionException (al comparar) si algun numero tiene parte imaginaria */
	public static Comparator<Numero> getComparador() {
		return COMPARADOR;
	}
}
