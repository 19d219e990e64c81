package jme.terminales;

import java.math.MathContext;

import jme.abstractas.Terminal;

/**
 * Terminal que contiene un contexto matematico (precision y redondeo) para los calculos con
 * BigDecimal. Se pasa a una expresion como variable.
 */
public class JMEContext extends Terminal {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** Contexto matematico. */
	private final MathContext CONTEXTO;
	
	/** @param mc contexto matematico */
	public JMEContext(final MathContext mc) {
		CONTEXTO = mc;
	}
	
	/** @return el contexto matematico */
	public MathContext getContext() {
		return CONTEXTO;
	}
	
	@Override public MathContext castToJava() {
		return CONTEXTO;
	}
	
	@Override public String entrada() {
		return CONTEXTO.toString();
	}
	
	@Override public String toString() {
		return CONTEXTO.toString();
	}
	
	@Override public JMEContext clone() {
		return new JMEContext(CONTEXTO);
	}
}
