/*
 * With one parameter, reports whether a variable name is missing from the variables map. With two,
 * returns the variable's value when it is set and non-null, and otherwise the second parameter.
 */
package jme.funciones;

import jme.Util;
import jme.abstractas.Funcion;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.Booleano;
import jme.terminales.Vector;

public class Indefinido extends Funcion{
	private static final long serialVersionUID=1L;
	public static final Indefinido S=new Indefinido();
	protected Indefinido(){}
	@Override
	public Terminal funcion(Vector v) throws ExpresionException{
		if(v.dimension()<1||v.dimension()>2) throw new FuncionException(String.format("El numero de parametros debe estar entre %d y %d (param=%d)",1,2,v.dimension()),this,v);
		// The name is trimmed and lowercased before lookup, so " X " finds x.
		String varname=Util.parametroTexto(this,v,0).textoPlano().trim().toLowerCase();
		// The one-parameter case tests containsKey, so a key mapped to null counts as defined
		// there, while the two-parameter case returns the fallback for it.
		return v.dimension()==1?Booleano.booleano(!v.getVariables().containsKey(varname)):(v.getVariables().get(varname)!=null?((Terminal)v.getVariables().get(varname)):Util.parametroTerminal(this,v,1));
	}
	@Override
	public String descripcion(){
		return "Comprueba si una variable esta definida o devuelve valor alternativo";
	}
	@Override
	public String entrada(){
		return "indefinido";
	}
	@Override
	public String toString(){
		return "indefinido";
	}
}
