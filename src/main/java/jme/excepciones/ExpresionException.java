package jme.excepciones;

/**
 * Excepcion de evaluacion o analisis de una expresion. Es no comprobada: se lanza desde
 * metodos que no la declaran, como <code>Comparator.compare</code>.
 */
public class ExpresionException extends RuntimeException {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** @param msg mensaje de error */
	public ExpresionException(final String msg) {
		super(msg);
	}
	
	/** @param msg mensaje de error
	 * @param causa excepcion original */
	public ExpresionException(final String msg, final Throwable causa) {
		super(msg, causa);
	}
}
