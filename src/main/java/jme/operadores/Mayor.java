/*
 * Greater-than operator: `OperadorComparacion` checks and compares the operands, and this holds
 * only when the result is positive.
 */
package jme.operadores;

/** Operador mayor que (>). */
public class Mayor extends OperadorComparacion {
	private static final long serialVersionUID = 1L;
	public static final Mayor S = new Mayor();
	protected Mayor() {}
	@Override protected boolean cumple(final int comparacion) {
		return comparacion > 0;
	}
	@Override public String entrada() {
		return ">";
	}
}
