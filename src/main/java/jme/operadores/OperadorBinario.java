package jme.operadores;

import jme.abstractas.Terminal;
import jme.abstractas.Token;
import jme.excepciones.ExpresionException;

/**
 * Operador binario del lenguaje. Recibe sus operandos ya evaluados.
 */
public abstract class OperadorBinario extends Token {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** @param a operando izquierdo
	 * @param b operando derecho
	 * @return resultado
	 * @throws ExpresionException si el operador no se aplica a los operandos */
	public abstract Terminal operar(Terminal a, Terminal b) throws ExpresionException;
}
