/*
 * Returns the hypotenuse sqrt(a²+b²) of exactly two numeric parameters using Math.hypot, which
 * avoids the intermediate overflow or underflow that squaring very large or tiny values directly
 * would cause.
 */
package jme.funciones;

import jme.Util;
import jme.abstractas.Funcion;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.RealDoble;
import jme.terminales.Vector;

public class Hypot extends Funcion{
	private static final long serialVersionUID=1L;
	public static final Hypot S=new Hypot();
	protected Hypot(){}
	@Override
	public RealDoble funcion(Vector v) throws ExpresionException{
		// Any count other than two is rejected before either parameter is read.
		if(v.dimension()!=2) throw new FuncionException(String.format("El numero de parametros debe ser %d (param=%d)",2,v.dimension()),this,v);
	    double a=Util.parametroNumero(this,v,0).doble();
	    double b=Util.parametroNumero(this,v,1).doble();
		return new RealDoble(Math.hypot(a,b));
	}
	@Override
	public String descripcion(){
		return "Calcula el valor de la hipotenusa mediante con 1 ulp de error y sin desvordamiento";
	}
	@Override
	public String entrada(){
		return "hypot";
	}
	@Override
	public String toString(){
		return "hypot";
	}
}
