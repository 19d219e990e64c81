/*
 * Less-than operator: `OperadorComparacion` checks and compares the operands, and this holds only
 * when the result is negative.
 */
package jme.operadores;

/** Operador menor que (<). */
public class Menor extends OperadorComparacion {
	private static final long serialVersionUID = 1L;
	public static final Menor S = new Menor();
	protected Menor() {}
	@Override protected boolean cumple(final int comparacion) {
		return comparacion < 0;
	}
	@Override public String entrada() {
		return "<";
	}
}
