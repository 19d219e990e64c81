/*
 * Less-or-equal operator: holds when the comparator result is zero or negative, so 2 <= 2 is true.
 */
package jme.operadores;

/** Operador menor o igual que (<=). */
public class MenorIgual extends OperadorComparacion {
	private static final long serialVersionUID = 1L;
	public static final MenorIgual S = new MenorIgual();
	protected MenorIgual() {}
	@Override protected boolean cumple(final int comparacion) {
		return comparacion <= 0;
	}
	@Override public String entrada() {
		return "<=";
	}
}
