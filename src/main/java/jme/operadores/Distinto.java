/*
 * Not-equal operator: negates `equals`, so operands of different types differ; `RealDoble` 1 `!=`
 * `RealGrande` 1 gives true.
 */
package jme.operadores;

import jme.abstractas.Terminal;
import jme.terminales.Booleano;

/** Operador distinto (!=), segun equals. */
public class Distinto extends OperadorBinario {
	private static final long serialVersionUID = 1L;
	public static final Distinto S = new Distinto();
	protected Distinto() {}
	@Override public Booleano operar(final Terminal a, final Terminal b) {
		return Booleano.booleano(!a.equals(b));
	}
	@Override public String entrada() {
		return "!=";
	}
}
