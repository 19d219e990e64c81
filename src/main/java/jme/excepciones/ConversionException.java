package jme.excepciones;

/**
 * Error al convertir un valor al tipo que se esperaba.
 */
public class ConversionException extends ExpresionException {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** @param msg mensaje de error */
	public ConversionException(final String msg) {
		super(msg);
	}
	
	/** @param msg mensaje de error
	 * @param esperado tipo esperado
	 * @param encontrado tipo encontrado
	 * @param causa excepcion original (puede ser null) */
	public ConversionException(final String msg, final Class<?> esperado, final Class<?> encontrado, final Throwable causa) {
		super(String.format("%s (esperado %s, encontrado %s)", msg, esperado.getSimpleName(), encontrado.getSimpleName()), causa);
	}
}
