package jme.terminales;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jme.Expresion;
import jme.abstractas.Terminal;
import jme.abstractas.Token;
import jme.delimitadores.Coma;
import jme.delimitadores.CorcheteAbierto;
import jme.delimitadores.CorcheteCerrado;
import jme.excepciones.ExpresionException;

/**
 * Vector sin evaluar: la lista de argumentos de una funcion o un vector literal. Sus componentes
 * son expresiones que comparten las variables de la expresion que las contiene, y se evaluan
 * cada vez que se piden.
 */
public class Vector extends Terminal {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** Componentes del vector. */
	protected final List<Token> COMPONENTES;
	
	/** Variables de la expresion que contiene el vector. */
	private final Map<String, Token> VARIABLES;
	
	/** @param componentes expresiones componentes
	 * @param variables variables compartidas con la expresion que contiene el vector */
	public Vector(final List<Token> componentes, final Map<String, Token> variables) {
		COMPONENTES = componentes;
		VARIABLES = variables;
	}
	
	/** @return numero de componentes */
	public int dimension() {
		return COMPONENTES.size();
	}
	
	/** @param i indice (desde 0)
	 * @return componente i, sin evaluar */
	public Token getComponente(final int i) {
		return COMPONENTES.get(i);
	}
	
	/** @return lista de componentes */
	public List<Token> getComponentes() {
		return COMPONENTES;
	}
	
	/** Evalua el componente i cada vez que se pide.
	 * @param i indice (desde 0)
	 * @return valor del componente
	 * @throws ExpresionException si la evaluacion falla */
	public Terminal evaluarComponente(final int i) throws ExpresionException {
		return ((Expresion) COMPONENTES.get(i)).evaluar();
	}
	
	/** @return vector con todos los componentes evaluados
	 * @throws ExpresionException si alguna evaluacion falla */
	public VectorEvaluado evaluar() throws ExpresionException {
		final VectorEvaluado v = new VectorEvaluado();
		for (int i = 0; i < dimension(); i++) {
			v.nuevoComponente(evaluarComponente(i));
		}
		return v;
	}
	
	/** @return variables de la expresion que contiene el vector */
	public Map<String, Token> getVariables() {
		return VARIABLES;
	}
	
	@Override public boolean esVector() {
		return true;
	}
	
	@Override public List<Object> castToJava() {
		final List<Object> lista = new ArrayList<>();
		for (int i = 0; i < dimension(); i++) {
			lista.add(evaluarComponente(i).castToJava());
		}
		return lista;
	}
	
	@Override public String entrada() {
		final StringBuilder sb = new StringBuilder(CorcheteAbierto.S.entrada());
		for (int i = 0; i < dimension(); i++) {
			sb.append(i > 0 ? Coma.S.entrada() : "").append(COMPONENTES.get(i).entrada());
		}
		return sb.append(CorcheteCerrado.S.entrada()).toString();
	}
	
	@Override public String toString() {
		final StringBuilder sb = new StringBuilder("(");
		for (int i = 0; i < dimension(); i++) {
			sb.append(i > 0 ? "," : "").append(COMPONENTES.get(i));
		}
		return sb.append(")").toString();
	}
	
	@Override public Vector clone() {
		return new Vector(new ArrayList<>(COMPONENTES), VARIABLES);
	}
}
