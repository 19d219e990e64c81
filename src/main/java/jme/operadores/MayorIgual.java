/*
 * Greater-or-equal operator: holds when the comparator result is zero or positive, so 2 >= 2 is
 * true.
 */
package jme.operadores;

/** Operador mayor o igual que (>=). */
public class MayorIgual extends OperadorComparacion {
	private static final long serialVersionUID = 1L;
	public static final MayorIgual S = new MayorIgual();
	protected MayorIgual() {}
	@Override protected boolean cumple(final int comparacion) {
		return comparacion >= 0;
	}
	@Override public String entrada() {
		return ">=";
	}
}
