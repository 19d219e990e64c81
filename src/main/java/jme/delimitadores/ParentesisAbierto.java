package jme.delimitadores;

import jme.abstractas.Token;

/**
 * Delimitador: Parentesis abierto (<code>(</code>).
 */
public final class ParentesisAbierto extends Token {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** Unica instancia. */
	public static final ParentesisAbierto S = new ParentesisAbierto();
	
	private ParentesisAbierto() {
	}
	
	@Override public String entrada() {
		return "(";
	}
}
