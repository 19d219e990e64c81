package jme.terminales;

import java.math.BigDecimal;
import java.math.BigInteger;

import jme.abstractas.Numero;

/**
 * Terminal numerico real de precision arbitraria (<code>java.math.BigDecimal</code>).
 */
public class RealGrande extends Numero {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** RealGrande con el valor 0. */
	public static final RealGrande CERO = new RealGrande(BigDecimal.ZERO);
	
	/** Valor numerico. */
	private final BigDecimal VALOR;
	
	/** @param valor valor del real */
	public RealGrande(final BigDecimal valor) {
		VALOR = valor;
	}
	
	@Override public boolean esReal() {
		return true;
	}
	
	@Override public double doble() {
		return VALOR.doubleValue();
	}
	
	@Override public double re() {
		return VALOR.doubleValue();
	}
	
	@Override public double im() {
		return 0D;
	}
	
	@Override public Complejo complejo() {
		return new Complejo(VALOR.doubleValue(), 0D);
	}
	
	@Override public BigInteger biginteger() {
		return VALOR.toBigInteger();
	}
	
	@Override public BigDecimal bigdecimal() {
		return VALOR;
	}
	
	@Override public long longint() {
		return VALOR.longValue();
	}
	
	@Override public int ent() {
		return VALOR.intValue();
	}
	
	@Override public BigDecimal castToJava() {
		return VALOR;
	}
	
	/** Con el sufijo d, que el analizador lee de vuelta como RealGrande. */
	@Override public String entrada() {
		return VALOR.toPlainString() + "d";
	}
	
	@Override public String toString() {
		return VALOR.toPlainString();
	}
	
	@Override public int hashCode() {
		return VALOR.hashCode();
	}
	
	@Override public boolean equals(final Object obj) {
		return obj instanceof RealGrande && VALOR.equals(((RealGrande) obj).VALOR);
	}
	
	@Override public RealGrande clone() {
		return new RealGrande(VALOR);
	}
}
