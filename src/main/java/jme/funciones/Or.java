/*
 * Computes the logical OR of any number of boolean parameters through the shared instance S. A
 * single Booleano is returned as is. For a Vector, parameters are read in order and the first true
 * one ends the scan, so later parameters are not read.
 */
package jme.funciones;

import jme.Util;
import jme.abstractas.Funcion;
import jme.excepciones.FuncionException;
import jme.excepciones.JMEInterruptedException;
import jme.terminales.Booleano;
import jme.terminales.Vector;

/**
 * OR l&oacute;gico multi-par&aacute;metro.
 *
 */
public class Or extends Funcion
{
	/**
	 * N&uacute;mero de versi&oacute;n.
	 */
	protected static final long serialVersionUID = 1L;
	
	/**
	 * Unica instancia de la clase.
	 */
	public static final Or S = new Or();

	/**
	 * Contructor.
	 */
	protected Or()
	{
	}

	@Override
	public Booleano funcion(Booleano b) 
	{
		return b;
	}

	@Override
	public Booleano funcion(Vector v) throws FuncionException 
	{
		try
		{
			// Interruption is checked before each parameter so that a long list can be cancelled.
			// The catch below rethrows it as a FuncionException.
			for (int i=0;i<v.dimension();i++)
				if (Thread.currentThread().isInterrupted())
					throw new JMEInterruptedException();
				else
					if (Util.parametroBooleano(this, v, i).booleano()) 
						return Booleano.VERDADERO;
			// This is reached only when no parameter is true, which includes an empty vector.
			return Booleano.FALSO;
		}
		catch (JMEInterruptedException e)
		{
			throw new FuncionException(this,v,e);
		}
	}

	@Override
	public String descripcion() 
	{
		return "OR logico multiple";
	}

	@Override
	public String entrada() 
	{
		return "or";
	}

	@Override
	public String toString() 
	{
		return "or";
	}
}
