package jme.operadores;

import jme.abstractas.Numero;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.terminales.Booleano;

/**
 * Operador de orden entre numeros reales, segun <code>Numero.getComparador()</code>.
 */
public abstract class OperadorComparacion extends OperadorBinario {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** @param comparacion resultado del comparador
	 * @return si cumple el orden del operador */
	protected abstract boolean cumple(int comparacion);
	
	@Override
	public Booleano operar(final Terminal a, final Terminal b) throws ExpresionException {
		comprobarNumeros(a, b);
		return Booleano.booleano(cumple(Numero.getComparador().compare((Numero) a, (Numero) b)));
	}
}
