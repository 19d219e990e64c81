/*
 * Equality operator based on `equals`, with no numeric widening: `RealGrande` 1.0 = 1 is false,
 * because `BigDecimal.equals` also compares scale.
 */
package jme.operadores;

import jme.abstractas.Terminal;
import jme.terminales.Booleano;

/** Operador igual (=), segun equals. */
public class Igual extends OperadorBinario {
	private static final long serialVersionUID = 1L;
	public static final Igual S = new Igual();
	protected Igual() {}
	@Override public Booleano operar(final Terminal a, final Terminal b) {
		return Booleano.booleano(a.equals(b));
	}
	@Override public String entrada() {
		return "=";
	}
}
