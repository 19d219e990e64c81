/*
 * Computes the n-th polygonal number for a polygon with a given number of sides, using n((s-2)n -
 * s + 4)/2. The shared instance S does the work in funcion. It requires exactly two parameters and
 * checks that the sides are at least 3 and that n is at least 1. It then uses long arithmetic when
 * n is a double value and BigInteger arithmetic otherwise.
 */
package jme.funciones;

import java.math.BigInteger;

import jme.Util;
import jme.abstractas.Funcion;
import jme.abstractas.Numero;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.Vector;

/**
 * N&uacute;mero poligonal.
 *
 */
public class NumeroPoligonal extends Funcion 
{
	/**
	 * N&uacute;mero de serie.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Unico objeto de la clase.
	 */
	public static final NumeroPoligonal S = new NumeroPoligonal();
	
	/**
	 * Constructor.
	 */
	protected NumeroPoligonal() {};

	@Override
	public Numero funcion(Vector v) throws ExpresionException 
	{
		if (v.dimension()!=2)
			throw new FuncionException(String.format("El numero de parametros debe ser %d (param=%d)",2,v.dimension()),this,v);
		// The side count is read through longint, so any fractional part is dropped before the
		// check against 3.
		long lados = Util.parametroNumero(this, v, 0).longint();
		if (lados<3)
			throw new FuncionException("El n\u00ba de lados debe ser mayor que dos ("+lados+")",this,v);
		Numero num = Util.parametroNumero(this, v, 1);
		// A double n is computed in long arithmetic. The product is always even for integral n, so
		// the right shift halves it exactly. For 5 sides and n 3, this gives 3*(9-5+4)>>1 = 24>>1
		// = 12.
		if (num.esRealDoble())
		{
			long n = num.longint();
			if (n<=0L)
				throw new FuncionException("El valor del segundo parametro debe ser mayor que cero ("+n+")",this,v);
			else
				return new RealDoble(n*(n*(lados-2L)-lados+4L)>>1);
		}
		else
		{
			BigInteger n = num.biginteger();
			if (n.signum()<=0)
				throw new FuncionException("El valor del segundo parametro debe ser mayor que cero ("+n+")",this,v);
			else
			{
				BigInteger lb = BigInteger.valueOf(lados);
				// This is the same formula written as n*((s-2)*n - (s-4)), then halved by a right
				// shift.
				return new EnteroGrande(n.multiply(n.multiply(lb.subtract(Util.B2)).subtract(lb.subtract(CUATRO))).shiftRight(1));
			}
		}
	}
	
	@Override
	public String entrada()
	{
		return "npolig";
	}
	
	@Override
	public String toString()
	{
		return "npolig";
	}

	@Override
	public String descripcion() {
		return "Numero poligonal";
	}
	
	/**
	 * Cuatro como entero grande.
	 */
	private static final BigInteger CUATRO = BigInteger.valueOf(4L);
}
