/*
 * Walks the parameters as (condition, value) pairs and returns the value of the first true
 * condition. An odd count leaves one final parameter that serves as the else value.
 */
package jme.funciones;

import jme.Util;
import jme.abstractas.Funcion;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.excepciones.JMEInterruptedException;
import jme.terminales.Vector;

public class IfElseifElse extends Funcion{
	private static final long serialVersionUID=1L;
	public static final IfElseifElse S=new IfElseifElse();
	protected IfElseifElse(){}
	@Override
	public Terminal funcion(Vector v) throws ExpresionException{
		if(v.dimension()<2) throw new FuncionException("El numero de parametros debe ser >=2 (param="+v.dimension()+")",this,v);
		// The bound dimension-1 stops the loop before a trailing else: for (c1,a,c2,b,d) it checks
		// indices 0 and 2, and d at index 4 is left for the else case.
		for(int index=0;index<v.dimension()-1;index+=2){
			// Checked once per pair so that a long chain can be interrupted.
			if(Thread.currentThread().isInterrupted()) throw new FuncionException(this,v,new JMEInterruptedException());
			if(Util.parametroBooleano(this,v,index).booleano()) return Util.parametroTerminal(this,v,index+1); //evaluar expresion segun cond
		}
		if(v.dimension()%2==1) return Util.parametroTerminal(this,v,v.dimension()-1); //caso Else
		throw new FuncionException("Caso Else no contemplado",this,v); //caso (if F elseif F)
	}
	@Override
	public String descripcion(){
		return "if/elsif+/[else]";
	}
	@Override
	public String entrada(){
		return "elsif";
	}
	@Override
	public String toString(){
		return "elsif";
	}
}
