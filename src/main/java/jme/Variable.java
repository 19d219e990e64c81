package jme;

import jme.abstractas.Token;

/**
 * Variable de una expresion; su valor se busca por nombre (en minusculas) al evaluar.
 */
public class Variable extends Token {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** Nombre de la variable, en minusculas. */
	private final String NOMBRE;
	
	/** @param nombre nombre de la variable */
	public Variable(final String nombre) {
		NOMBRE = nombre.toLowerCase();
	}
	
	@Override public String entrada() {
		return NOMBRE;
	}
}
