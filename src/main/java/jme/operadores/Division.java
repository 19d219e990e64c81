/*
 * Division operator. `OperadorAritmetico` picks which of the four methods runs from the operand
 * types.
 */
package jme.operadores;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

import jme.abstractas.Numero;
import jme.terminales.Complejo;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;

/** Operador division (/). Entre enteros grandes es exacta si divide; si no, da un RealGrande. */
public class Division extends OperadorAritmetico {
	private static final long serialVersionUID = 1L;
	public static final Division S = new Division();
	protected Division() {}
	@Override protected Numero complejo(final Complejo a, final Complejo b) {
		return a.div(b);
	}
	@Override protected Numero entero(final BigInteger a, final BigInteger b) {
		// The quotient stays an integer only when exact: 6/3 gives `EnteroGrande` 2, while 7/2
		// leaves remainder 1 and gives `RealGrande` 3.5. A zero divisor throws
		// `ArithmeticException`, which `operar` wraps.
		final BigInteger[] qr = a.divideAndRemainder(b);
		return qr[1].signum() == 0 ? new EnteroGrande(qr[0]) : decimal(new BigDecimal(a), new BigDecimal(b));
	}
	@Override protected Numero decimal(final BigDecimal a, final BigDecimal b) {
		// `DECIMAL128` rounds to 34 significant digits, so 1/3 does not throw for a
		// non-terminating expansion.
		return new RealGrande(a.divide(b, MathContext.DECIMAL128));
	}
	@Override protected Numero real(final double a, final double b) {
		// Follows IEEE rules: 1/0 gives Infinity and 0/0 gives NaN.
		return new RealDoble(a / b);
	}
	@Override public String entrada() {
		return "/";
	}
}
