package jme.delimitadores;

import jme.abstractas.Token;

/**
 * Delimitador: Coma (<code>,</code>).
 */
public final class Coma extends Token {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** Unica instancia. */
	public static final Coma S = new Coma();
	
	private Coma() {
	}
	
	@Override public String entrada() {
		return ",";
	}
}
