/*
 * Builds the set form of a natural number: n becomes a vector of n elements, and each new element
 * is a vector built from the elements gathered so far. For 3 the elements added are [], [[]] and
 * [[],[[]]].
 */
package jme.funciones;

import jme.abstractas.Funcion;
import jme.abstractas.Terminal;
import jme.excepciones.FuncionException;
import jme.excepciones.JMEInterruptedException;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.VectorEvaluado;

public class IntToSet extends Funcion{ //ordinal number
	private static final long serialVersionUID=1L;
	public static final IntToSet S=new IntToSet();
	protected IntToSet(){}
	@Override
	public VectorEvaluado funcion(RealDoble a) throws FuncionException{
		// The sign is dropped, so -3 gives the same result as 3, and 0 gives an empty vector.
		long n=Math.abs(a.longint());
		VectorEvaluado result=new VectorEvaluado();
		for(int i=0;i<n;i++){
			if(Thread.currentThread().isInterrupted()) throw new FuncionException(this,a,new JMEInterruptedException());
			VectorEvaluado elem=new VectorEvaluado(result.getComponentes().toArray(new Terminal[0]));
			result.nuevoComponente(elem);
		}
		return result;
	}
	@Override
	public VectorEvaluado funcion(EnteroGrande b){
		return funcion(new RealDoble(b.doble()));
	}
	@Override
	public String descripcion(){
		return "Natural number to set form";
	}
	@Override
	public String entrada(){
		return "inttoset";
	}
	@Override
	public String toString(){
		return "inttoset";
	}
}
