package jme.delimitadores;

import jme.abstractas.Token;

/**
 * Delimitador: Corchete abierto (<code>[</code>).
 */
public final class CorcheteAbierto extends Token {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** Unica instancia. */
	public static final CorcheteAbierto S = new CorcheteAbierto();
	
	private CorcheteAbierto() {
	}
	
	@Override public String entrada() {
		return "[";
	}
}
