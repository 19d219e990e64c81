package jme.operadores;

import jme.abstractas.Terminal;
import jme.abstractas.Token;
import jme.excepciones.ExpresionException;
import jme.terminales.Complejo;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;

/** Operador unario menos (-x); conserva el tipo del numero. */
public class Opuesto extends Token {
	private static final long serialVersionUID = 1L;
	public static final Opuesto S = new Opuesto();
	protected Opuesto() {}
	/** @param a operando
	 * @return su opuesto
	 * @throws ExpresionException si el operando no es un numero */
	public Terminal operar(final Terminal a) throws ExpresionException {
		if (a.esRealDoble()) {
			return new RealDoble(-((RealDoble) a).doble());
		}
		if (a.esEnteroGrande()) {
			return new EnteroGrande(((EnteroGrande) a).biginteger().negate());
		}
		if (a instanceof RealGrande) {
			return new RealGrande(((RealGrande) a).bigdecimal().negate());
		}
		if (a.esComplejo()) {
			// 0-z, para que -i quede con parte real 0.0 y no -0.0
			return Complejo.resta(0D, (Complejo) a);
		}
		throw new ExpresionException("Operador - no definido para " + a);
	}
	@Override public String entrada() {
		return "-";
	}
}
