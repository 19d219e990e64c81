package jme.abstractas;

import java.io.Serializable;

/**
 * Elemento de una expresion: terminal, funcion, operador, delimitador o variable.
 */
public abstract class Token implements Serializable, Cloneable {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** Devuelve el texto que, analizado, da el mismo token.
	 * @return texto de entrada del token */
	public abstract String entrada();
}
