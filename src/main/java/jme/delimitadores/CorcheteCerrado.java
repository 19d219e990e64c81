package jme.delimitadores;

import jme.abstractas.Token;

/**
 * Delimitador: Corchete cerrado (<code>]</code>).
 */
public final class CorcheteCerrado extends Token {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** Unica instancia. */
	public static final CorcheteCerrado S = new CorcheteCerrado();
	
	private CorcheteCerrado() {
	}
	
	@Override public String entrada() {
		return "]";
	}
}
