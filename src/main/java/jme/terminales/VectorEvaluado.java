package jme.terminales;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import jme.abstractas.Terminal;
import jme.abstractas.Token;

/**
 * Vector cuyos componentes ya son terminales.
 */
public class VectorEvaluado extends Vector {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** Vector vacio. */
	public VectorEvaluado() {
		super(new ArrayList<>(), Collections.emptyMap());
	}
	
	/** @param componentes terminales, que se copian a una lista ampliable */
	public VectorEvaluado(final Terminal... componentes) {
		super(new ArrayList<>(Arrays.asList(componentes)), Collections.emptyMap());
	}
	
	/** @param t terminal que se anade al final */
	public void nuevoComponente(final Terminal t) {
		COMPONENTES.add(t);
	}
	
	@Override public Terminal getComponente(final int i) {
		return (Terminal) COMPONENTES.get(i);
	}
	
	@Override public Terminal evaluarComponente(final int i) {
		return getComponente(i);
	}
	
	@Override public VectorEvaluado evaluar() {
		return this;
	}
	
	/** @return los componentes como array */
	public Terminal[] toArray() {
		return COMPONENTES.toArray(new Terminal[0]);
	}
	
	@Override public int hashCode() {
		return COMPONENTES.hashCode();
	}
	
	@Override public boolean equals(final Object obj) {
		return obj instanceof VectorEvaluado && COMPONENTES.equals(((VectorEvaluado) obj).COMPONENTES);
	}
	
	@Override public VectorEvaluado clone() {
		final VectorEvaluado v = new VectorEvaluado();
		for (final Token t: COMPONENTES) {
			v.nuevoComponente(((Terminal) t).clone());
		}
		return v;
	}
}
