package jme.excepciones;

import jme.abstractas.Funcion;
import jme.abstractas.Terminal;

/**
 * Error producido por una funcion al evaluar su parametro. El mensaje nombra la funcion
 * (por su entrada) y el texto del error o el de la causa.
 */
public class FuncionException extends ExpresionException {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** @param msg mensaje de error
	 * @param funcion funcion que falla
	 * @param parametro parametro de la funcion */
	public FuncionException(final String msg, final Funcion funcion, final Terminal parametro) {
		this(msg, funcion, parametro, null);
	}
	
	/** @param funcion funcion que falla
	 * @param parametro parametro de la funcion
	 * @param causa excepcion original, cuyo mensaje se usa */
	public FuncionException(final Funcion funcion, final Terminal parametro, final Throwable causa) {
		this(String.valueOf(causa.getMessage()), funcion, parametro, causa);
	}
	
	/** @param msg mensaje de error
	 * @param funcion funcion que falla
	 * @param parametro parametro de la funcion
	 * @param causa excepcion original */
	public FuncionException(final String msg, final Funcion funcion, final Terminal parametro, final Throwable causa) {
		super(funcion.entrada() + ": " + msg, causa);
	}
}
