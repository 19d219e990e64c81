package jme.excepciones;

/**
 * Se lanza cuando un calculo largo ve que su hilo ha sido interrumpido.
 */
public class JMEInterruptedException extends ExpresionException {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	public JMEInterruptedException() {
		super("Calculo interrumpido");
	}
}
