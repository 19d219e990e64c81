package jme.terminales;

import java.math.BigDecimal;
import java.math.BigInteger;

import jme.abstractas.Numero;
import jme.excepciones.ConversionException;

/**
 * Terminal numerico real en coma flotante (double).
 */
public class RealDoble extends Numero {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** RealDoble con el valor 0. */
	public static final RealDoble CERO = new RealDoble(0);
	
	/** RealDoble con el valor 1. */
	public static final RealDoble UNO = new RealDoble(1);
	
	/** RealDoble con el valor +infinito. */
	public static final RealDoble INF = new RealDoble(Double.POSITIVE_INFINITY);
	
	/** Valor numerico. */
	private final double VALOR;
	
	/** @param valor valor del real */
	public RealDoble(final double valor) {
		VALOR = valor;
	}
	
	/** Escribe un double sin ".0" si es entero finito de magnitud menor que 1e15 (3.0 da "3");
	 * cualquier otro valor como Double.toString (2.5, 1.0E20, NaN).
	 * @param x valor
	 * @return texto del valor */
	public static String quitarPuntoCero(final double x) {
		return x == Math.rint(x) && Math.abs(x) < 1e15 ? Long.toString((long) x) : Double.toString(x);
	}
	
	@Override public boolean esRealDoble() {
		return true;
	}
	
	@Override public boolean esReal() {
		return true;
	}
	
	@Override public double doble() {
		return VALOR;
	}
	
	@Override public double re() {
		return VALOR;
	}
	
	@Override public double im() {
		return 0D;
	}
	
	@Override public Complejo complejo() {
		return new Complejo(VALOR, 0D);
	}
	
	@Override public BigInteger biginteger() {
		return bigdecimal().toBigInteger();
	}
	
	@Override public BigDecimal bigdecimal() throws ConversionException {
		// Se parte del texto corto del double: 6.0 da 6 y 2.5 da 2.5.
		if (Double.isNaN(VALOR) || Double.isInfinite(VALOR)) {
			throw new ConversionException(VALOR + " no puede convertirse a BigDecimal");
		}
		return new BigDecimal(quitarPuntoCero(VALOR));
	}
	
	@Override public long longint() {
		return (long) VALOR;
	}
	
	@Override public int ent() {
		return (int) VALOR;
	}
	
	@Override public Double castToJava() {
		return VALOR;
	}
	
	@Override public String entrada() {
		return quitarPuntoCero(VALOR);
	}
	
	@Override public String toString() {
		return quitarPuntoCero(VALOR);
	}
	
	@Override public int hashCode() {
		return Double.hashCode(VALOR);
	}
	
	@Override public boolean equals(final Object obj) {
		return obj instanceof RealDoble && Double.compare(VALOR, ((RealDoble) obj).VALOR) == 0;
	}
	
	@Override public RealDoble clone() {
		return new RealDoble(VALOR);
	}
}
