package jme.funciones;

import java.util.Arrays;
import java.util.Collections;

import jme.abstractas.Funcion;
import jme.abstractas.Numero;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.excepciones.JMEInterruptedException;
import jme.terminales.Booleano;
import jme.terminales.Vector;
import jme.terminales.VectorEvaluado;

/**
 * Ordena vectores de n&uacute;meros reales.
 * Si el par&aacute;metro es un vector seguido de un booleano, ordena dicho vector
 * (en orden descendente si el booleano es verdadero); en otro caso ordena el propio
 * par&aacute;metro de forma ascendente.
 *
 */
public class Ordenar extends Funcion 
{
	/**
	 * N&uacute;mero de serie.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * &Uacute;nica instancia de la clase.
	 */
	public static final Ordenar S = new Ordenar();
	
	/**
	 * Constructor.
	 */
	protected Ordenar() {}

	@Override
	public VectorEvaluado funcion(Vector v) throws ExpresionException 
	{
		VectorEvaluado ve;
		try
		{
			// The whole argument is evaluated once before any element is inspected.
			ve = v.evaluar();
		} catch (ExpresionException e)
		{
			throw new FuncionException(this,v,e);
		}
		VectorEvaluado u;
		// A pair (vector, boolean) is read as data plus a descending flag. Any other shape is
		// sorted itself in ascending order.
		if (ve.dimension()==2 
				&& ve.getComponente(0).esVector() 
				&& ve.getComponente(1).esBooleano())
			u = (VectorEvaluado)ve.getComponente(0); 
		else
			u = ve;
		Numero[] numbers = new Numero[u.dimension()];
		int i=0;
		try
		{
			for (i=0;i<u.dimension();i++)
			{
				if (Thread.currentThread().isInterrupted())
					throw new JMEInterruptedException();
				// Complex numbers are Numero but have no order. They are rejected through the same
				// ClassCastException path as non-numbers.
				if (u.getComponente(i).esComplejo())
					throw new ClassCastException();
				numbers[i] = (Numero) u.getComponente(i);					
			}
		} catch (ClassCastException e)
		{
			// i is declared outside the loop so the failing position can be reported 1-based.
			throw new FuncionException("El elemento "+(i+1)+" ("+u.getComponente(i)+") no es un numero real",this,ve,e);
		}
		catch (JMEInterruptedException e)
		{
			throw new FuncionException(this,v,e);
		}
		// ve!=u holds only in the pair form. The flag is compared by identity with the VERDADERO
		// constant.
		if (ve!=u && ve.getComponente(1)==Booleano.VERDADERO) 
			Arrays.sort(numbers, Collections.reverseOrder(Numero.getComparador()));
		else
			Arrays.sort(numbers, Numero.getComparador());				
		return new VectorEvaluado(numbers);
	}

	@Override
	public String entrada() 
	{
		return "ordenar";
	}

	@Override
	public String toString() 
	{
		return "ordenar";
	}

	@Override
	public String descripcion() 
	{
		return "Ordena los elementos de un vector de numeros";
	}
}
