/*
 * Power operator. `operar` first rewrites a whole exponent on an `EnteroGrande` base, then
 * `OperadorAritmetico` routes the operands to the complex, integer, decimal or double method.
 */
package jme.operadores;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

import jme.abstractas.Numero;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.terminales.Complejo;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;

/** Operador potencia (^), asociativo por la derecha. */
public class Potencia extends OperadorAritmetico {
	private static final long serialVersionUID = 1L;
	public static final Potencia S = new Potencia();
	protected Potencia() {}
	@Override public Terminal operar(final Terminal a, final Terminal b) throws ExpresionException {
		// Un EnteroGrande elevado a un entero no negativo de cualquier tipo real sigue siendo
		// EnteroGrande: 2b^70.
		final double e = b.esReal() ? ((Numero) b).doble() : -1;
		// `e` is -1 unless `b` answers `esReal`, so such a `b` passes through unchanged. For
		// example, 2b^3.0 turns 3.0 into `EnteroGrande` 3 and reaches `entero`.
		return super.operar(a, a.esEnteroGrande() && e >= 0 && e == Math.rint(e) ? new EnteroGrande(((Numero) b).biginteger()) : b);
	}
	@Override protected Numero complejo(final Complejo z, final Complejo w) {
		// Whole exponents beyond int range take the logarithm path below instead.
		if (w.esEntero() && Math.abs(w.re()) <= Integer.MAX_VALUE) {
			// Exponente entero: cuadrados sucesivos, para que i^2 sea exactamente -1.
			long n = (long) Math.abs(w.re());
			Complejo r = Complejo.UNO, base = z;
			// Square-and-multiply: for n=5 (binary 101), `r` picks up z and z^4, giving z^5.
			for (; n > 0; n >>= 1, base = base.sqr()) {
				if ((n & 1) == 1) {
					r = r.mul(base);
				}
			}
			return w.re() < 0 ? r.inv() : r;
		}
		// General case, z^w = exp(w·ln z), built as magnitude exp(re) and angle im.
		final Complejo exponente = w.mul(z.ln());
		return Complejo.polar(Math.exp(exponente.re()), exponente.im());
	}
	@Override protected Numero entero(final BigInteger a, final BigInteger b) {
		// A negative exponent moves to `decimal`. `intValueExact` throws for exponents outside int
		// range, and `operar` wraps that.
		return b.signum() >= 0 ? new EnteroGrande(a.pow(b.intValueExact())) : decimal(new BigDecimal(a), new BigDecimal(b));
	}
	@Override protected Numero decimal(final BigDecimal a, final BigDecimal b) {
		// Zero is excluded before stripping. 2.5 keeps scale 1 and uses double `pow`, while 2.0
		// strips to scale 0 and stays exact.
		if (b.signum() != 0 && b.stripTrailingZeros().scale() > 0) {
			return new RealDoble(Math.pow(a.doubleValue(), b.doubleValue()));
		}
		final int n = b.intValueExact();
		// A negative power like 3d^-1 needs rounding to 34 digits because it may not terminate.
		return new RealGrande(n >= 0 ? a.pow(n) : a.pow(n, MathContext.DECIMAL128));
	}
	@Override protected Numero real(final double a, final double b) {
		return new RealDoble(Math.pow(a, b));
	}
	@Override public String entrada() {
		return "^";
	}
}
