package jme.operadores;

import java.math.BigDecimal;
import java.math.BigInteger;

import jme.abstractas.Numero;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.terminales.Complejo;

/**
 * Operador aritmetico. El tipo del calculo se decide aqui para todos: si hay un Complejo, con
 * complejos; si los dos son EnteroGrande, con BigInteger; si hay un EnteroGrande o RealGrande, con
 * BigDecimal; si no, con double.
 */
public abstract class OperadorAritmetico extends OperadorBinario {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	protected abstract Numero complejo(Complejo a, Complejo b);
	
	protected abstract Numero entero(BigInteger a, BigInteger b);
	
	protected abstract Numero decimal(BigDecimal a, BigDecimal b);
	
	protected abstract Numero real(double a, double b);
	
	@Override
	public Terminal operar(final Terminal a, final Terminal b) throws ExpresionException {
		comprobarNumeros(a, b);
		final Numero x = (Numero) a, y = (Numero) b;
		if (x.esComplejo() || y.esComplejo()) {
			return complejo(x.complejo(), y.complejo());
		}
		if (x.esRealDoble() && y.esRealDoble()) {
			return real(x.doble(), y.doble());
		}
		try {
			return x.esEnteroGrande() && y.esEnteroGrande() ? entero(x.biginteger(), y.biginteger()) : decimal(x.bigdecimal(), y.bigdecimal());
		} catch (ArithmeticException e) {
			throw new ExpresionException(String.format("%s %s %s: %s", a, entrada(), b, e.getMessage()), e);
		}
	}
}
