/*
 * Chooses between two values by a boolean condition. It needs exactly three parameters; the first
 * is read as a boolean, and the result is the second parameter when it is true and the third when
 * it is false.
 */
package jme.funciones;

import jme.Util;
import jme.abstractas.Funcion;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.Vector;

public class If extends Funcion{
	private static final long serialVersionUID=1L;
	public static final If S=new If();
	protected If(){}
	@Override
	public Terminal funcion(Vector v) throws ExpresionException{
		if(v.dimension()!=3) throw new FuncionException(String.format("El numero de parametros debe ser %d (param=%d)",3,v.dimension()),this,v);
		boolean cond=Util.parametroBooleano(this,v,0).booleano();
		// Only the selected index is passed to parametroTerminal, so the other branch is never
		// fetched.
		return Util.parametroTerminal(this,v,cond?1:2); //evaluar expresion segun cond
	}
	@Override
	public String descripcion(){
		return "If-Else. Devuelve el segundo parametro si la condicion del primer parametro es verdadera, y el tercero si es falsa";
	}
	@Override
	public String entrada(){
		return "if";
	}
	@Override
	public String toString(){
		return "If";
	}
}
