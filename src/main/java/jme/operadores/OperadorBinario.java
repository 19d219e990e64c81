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
	
	/** @param a operando izquierdo
	 * @param b operando derecho
	 * @throws ExpresionException si alguno no es un numero */
	protected void comprobarNumeros(final Terminal a, final Terminal b) throws ExpresionException {
		if (!a.esNumero() || !b.esNumero()) {
			throw new ExpresionException(String.format("Operador %s no definido para %s y %s", entrada(), a, b));
		}
	}
}
