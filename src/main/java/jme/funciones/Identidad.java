/*
 * Returns its argument as is, except that a vector is evaluated first, so components still held as
 * expressions become values before the vector is returned.
 */
package jme.funciones;

import jme.abstractas.Funcion;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.terminales.Vector;

public class Identidad extends Funcion{
	private static final long serialVersionUID = 1L;
	public static final Identidad S=new Identidad();
	protected Identidad(){}
	@Override
	public Terminal funcion(Terminal t) throws ExpresionException{
		if(t.esVector()) return ((Vector)t).evaluar(); //caso Vector x=("0",1=1,2>=2,...)
		return t; //caso t distinto a Vector t=[cualquier otro caso valido]
	}
	@Override
	public String descripcion(){
		return "Funcion identidad id(x)=x";
	}
	@Override
	public String entrada(){
		return "id";
	}
	@Override
	public String toString(){
		return "id";
	}
}
