package jme.funciones;

import java.util.Arrays;
import java.util.Comparator;

import jme.Expresion;
import jme.Util;
import jme.abstractas.Funcion;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.Vector;
import jme.terminales.VectorEvaluado;

/**
 * Ordena los elementos de un vector usando un comparador personalizado:
 * una expresi&oacute;n sobre las variables _t1_ y _t2_ que se eval&uacute;a a un n&uacute;mero.
 *
 */
public class OrdenComparador extends Funcion 
{
	/**
	 * N&uacute;mero de serie.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Objeto comparador usado en el sort.
	 *
	 */
	protected class OrdenComparator implements Comparator<Terminal>
	{
		/**
		 * Expresi&oacute;n usada en la comparaci&oacute;n.
		 */
		private Expresion exp;

		/**
		 * The expression must evaluate to a number whose sign gives the order: negative when t1
		 * goes first, zero when equal.
		 */
		@Override
		public int compare(Terminal t1, Terminal t2) throws ExpresionException
		{
			exp.setVariable("_t1_", t1);
			exp.setVariable("_t2_",t2);
			try
			{
				return (int)Math.signum(exp.evaluarANumero().doble());
			}catch (ExpresionException e)
			{
				// The element pair is added to the message so a failing comparison can be located.
				throw new ExpresionException(String.format("Al comparar %s y %s. %s",t1,t2,e.getMessage()),e);
			}
		}
		
	}
	
	/**
	 * &Uacute;nica instancia de la funci&oacute;n.
	 */
	public static final OrdenComparador S = new OrdenComparador();
	
	/**
	 * Constructor simple.
	 */
	protected OrdenComparador()
	{
		super();
		// Each call to funcion sorts with a comparator of its own, so a nested or concurrent call
		// does not replace the expression of another.
		this.comparator = new OrdenComparator();
	}
	
	/**
	 * Comparador para el sort.
	 */
	protected OrdenComparator comparator;
	
	@Override
	public VectorEvaluado funcion(Vector v) 
	{
		if (v.dimension()!=2)
			throw new FuncionException(String.format("El numero de parametros debe ser %d (param=%d)",2,v.dimension()),this,v);
		VectorEvaluado vector = Util.parametroVector(this, v, 0);
		// Must be set before sorting, because the comparator reads it on every comparison.
		OrdenComparator comparator = new OrdenComparator();
		comparator.exp = Util.parametroExpresion(this, v, 1);
		Terminal[] array = vector.toArray();
		try
		{
			// Any exception from the expression is rewrapped as a FuncionException. This includes
			// a contract violation reported by the sort itself.
			Arrays.sort(array, comparator);
		}catch(Exception e)
		{
			throw new FuncionException(this, v,e);
		}
		return new VectorEvaluado(array);
	}

	@Override
	public String entrada() 
	{
		return "ordcomp";
	}

	@Override
	public String toString() 
	{
		return "ordcomp";
	}

	@Override
	public String descripcion() 
	{
		return "Ordena los elementos de un vector segun un comparador personalizado";
	}

}
