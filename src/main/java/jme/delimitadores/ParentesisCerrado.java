package jme.delimitadores;

import jme.abstractas.Token;

/**
 * Delimitador: Parentesis cerrado (<code>)</code>).
 */
public final class ParentesisCerrado extends Token {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** Unica instancia. */
	public static final ParentesisCerrado S = new ParentesisCerrado();
	
	private ParentesisCerrado() {
	}
	
	@Override public String entrada() {
		return ")";
	}
}
