package jme.terminales;

import jme.abstractas.Terminal;

/**
 * Terminal que contiene un valor booleano.
 */
public class Booleano extends Terminal {
	/** Para versionado clases serializables.  */
	private static final long serialVersionUID = 1L;
	
	/** True, representado por la cadena "verdadero" o "true" */
	public static final Booleano VERDADERO = new Booleano(true);
	
	/** False, representado por la cadena "falso" o "false" */
	public static final Booleano FALSO     = new Booleano(false);
	
	/** valor booleano del terminal */
	private final boolean VALOR;
	
	/** Para ver si se imprimen los Booleanos en inglés (true/false). */
	private static boolean ingles = false;
	
	/** Constructor privado de Booleano. Se debe trabajar mediante las constantes VERDADERO y FALSO.
	 * @param valor valor del booleano */
	private Booleano(final boolean valor) {
		VALOR = valor;
	}
	
	/** Devuelve el objeto VERDADERO o FALSO dependiendo del valor.
	 * @param b valor del que se devuelve el objeto.
	 * @return objeto generado */
	public static Booleano booleano(final boolean b) {
		// Always hands back one of the two shared constants, so no new instance is created here.
		return b ? VERDADERO : FALSO;
	}
	
	/** Devuelve el valor de la constante, true o false.
	 * @return valor true/false. */
	public boolean booleano() {
		return VALOR;
	}
	
	@Override
	public boolean esBooleano() {
		return true;
	}
	
	/** Cambia la impresión de valores Booleanos a "true"/"false" o "verdadero"/"falso".
	 * @param ingles si el valor es true implica que la impresión se hará en inglés */
	public static void setIngles(final boolean ingles) {
		// The flag is static, so it switches the text of every Booleano at once, including
		// entrada().
		Booleano.ingles = ingles;
	}
	
	/** Devuelve si la impresión en inglés está activa o no.
	 * @return valor de la impresion en ingles */
	public static boolean getIngles() {
		return Booleano.ingles;
	}
	
	@Override
	public String entrada() {
		// The words depend only on the static flag, so the same value can print differently before
		// and after setIngles.
		return ingles? (VALOR ? "true" : "false") : (VALOR ? "verdadero" : "falso");
	}
	
	@Override
	public String toString() {
		return ingles? (VALOR ? "true" : "false") : (VALOR ? "verdadero" : "falso");
	}
	
	@Override
	public Boolean castToJava() {
		return VALOR;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode uses, giving 31+1231 = 1262 for true and
		// 1268 for false.
		result = prime * result + (VALOR ? 1231 : 1237);
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Booleano other = (Booleano) obj;
		if (VALOR != other.VALOR) {
			return false;
		}
		return true;
	}
	
	@Override
	public Booleano clone() {
		// The copy is a new instance distinct from VERDADERO/FALSO; equals compares by value, so
		// it still equals the constant.
		return new Booleano(VALOR);
	}
	
}
