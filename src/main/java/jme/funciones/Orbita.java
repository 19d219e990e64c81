/*
 * Builds the orbit of a starting value under an expression. On each step the current value is
 * bound to a variable, the expression is evaluated, and the result becomes the next value. Every
 * result is appended to a vector that starts with the starting value. The parameters are the
 * expression, the variable name, the start, the step count, an optional flag to stop at a fixed
 * point, and an optional variable that receives the 1-based step number.
 */
package jme.funciones;

import jme.Expresion;
import jme.Util;
import jme.abstractas.Funcion;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.RealDoble;
import jme.terminales.Vector;
import jme.terminales.VectorEvaluado;

/**
 * Función de creación de la órbita de un elemento.
 *
 */
public class Orbita extends Funcion 
{
	/**
	 * Número de serie.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Única instancia de la clase.
	 */
	public static final Orbita S = new Orbita();

	/**
	 * Constructor.
	 */
	protected Orbita() {}

	@Override
	public VectorEvaluado funcion(Vector v) throws ExpresionException 
	{
		if (v.dimension()<4 || v.dimension()>6)
			throw new FuncionException(String.format("El numero de parametros debe estar entre %d y %d (param=%d)",4,6,v.dimension()),this,v);
		Expresion exp = Util.parametroExpresion(this, v, 0);
		String var = v.getComponente(1).toString();
		Terminal valorinicial = Util.parametroTerminal(this, v, 2);
		// The step count is truncated to long. A count of zero or less returns a vector holding
		// only the starting value.
		long sucesiones = Util.parametroNumero(this, v, 3).longint();
		boolean igualazo = v.dimension()>4?Util.parametroBooleano(this, v, 4).booleano():false;
		String varsec = v.dimension()>5?v.getComponente(5).toString():null;
		Terminal valor = valorinicial, anterior = null;
		VectorEvaluado orbita = new VectorEvaluado(valorinicial);
		//Evitamos la comprobacion de si existe secuencia por cada iteracion
		boolean varits = varsec!=null;
		try
		{
			for (long i=0;i<sucesiones;i++)
			{
				anterior = valor;
				// The step variable is set before evaluation, so the first pass sees 1.
				if (varits) exp.setVariable(varsec,new RealDoble(i+1L));
				exp.setVariable(var, valor);
				orbita.nuevoComponente(valor = exp.evaluar());
				// The value equal to the previous one is appended before the return, so the orbit
				// ends with a repeat. For x*0 starting at 5, the result is [5,0,0].
				if (igualazo && anterior.equals(valor)) return orbita;
			}
			return orbita;
		} catch (ExpresionException e)
		{
			throw new FuncionException(this,v,e);
		}
	} 
	
	@Override
	public String descripcion() 
	{
		return "Orbita de un elemento respecto a una funcion";
	}

	@Override
	public String entrada() 
	{
		return "orbit";
	}

	@Override
	public String toString() 
	{
		return "orbit";
	}
}
