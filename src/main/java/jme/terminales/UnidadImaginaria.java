package jme.terminales;

/**
 * La unidad imaginaria i (0+1i).
 */
public class UnidadImaginaria extends Complejo {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** Unica instancia. */
	public static final UnidadImaginaria I = new UnidadImaginaria();
	
	private UnidadImaginaria() {
		super(0D, 1D);
	}
	
	@Override public String entrada() {
		return "i";
	}
	
	@Override public String toString() {
		return "i";
	}
}
