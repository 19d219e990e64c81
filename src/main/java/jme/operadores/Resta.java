/*
 * Subtraction operator. `OperadorAritmetico` picks which of the four methods runs from the operand
 * types.
 */
package jme.operadores;

import java.math.BigDecimal;
import java.math.BigInteger;

import jme.abstractas.Numero;
import jme.terminales.Complejo;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;

/** Operador resta (-). */
public class Resta extends OperadorAritmetico {
	private static final long serialVersionUID = 1L;
	public static final Resta S = new Resta();
	protected Resta() {}
	@Override protected Numero complejo(final Complejo a, final Complejo b) {
		return a.resta(b);
	}
	@Override protected Numero entero(final BigInteger a, final BigInteger b) {
		return new EnteroGrande(a.subtract(b));
	}
	@Override protected Numero decimal(final BigDecimal a, final BigDecimal b) {
		// Exact, with the larger scale kept: 1.50d-0.5d gives 1.00.
		return new RealGrande(a.subtract(b));
	}
	@Override protected Numero real(final double a, final double b) {
		// Rounds as a double: 0.3-0.1 gives 0.19999999999999998.
		return new RealDoble(a - b);
	}
	@Override public String entrada() {
		return "-";
	}
}
