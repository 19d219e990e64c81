package jme.funciones;

import jme.Expresion;
import jme.Util;
import jme.abstractas.Funcion;
import jme.abstractas.Terminal;
import jme.excepciones.ConversionException;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.Booleano;
import jme.terminales.Vector;
import jme.terminales.VectorEvaluado;

/**
 * Determina si TODOS los componentes de un vector cumplen una condici&oacute;n: Para ello va
 * recorriendo los componentes y los va asignando a la variable indicada como primer
 * par&aacute;metro. Si evaluando la expresi&oacute;n obtenemos
 * un valor l&oacute;gico "falso" devuelve directamente falso; en otro caso devuelve verdadero.
 * Tambi&eacute;n devuelve verdadero para vectores vacios.
 *
 */
public class ParaTodo extends Funcion 
{
	/**
	 * N&uacute;mero de serie.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * &Uacute;nica instancia de la clase.
	 */
	public static final ParaTodo S = new ParaTodo();

	/**
	 * Constructor.
	 */
	protected ParaTodo() {}

	@Override
	public Booleano funcion(Vector v) throws ExpresionException 
	{
		if (v.dimension()!=3)
			throw new FuncionException(String.format("El numero de parametros debe ser %d (param=%d)",3,v.dimension()),this,v);
		String variable = v.getComponente(0).toString();
		// A literal vector token is used directly and its components are evaluated one by one.
		// Otherwise the argument is evaluated and must yield a vector.
		Terminal maybeVector = Util.getVectorFromToken(v.getComponente(1));
		Vector vector;
		if (maybeVector==null)
			vector = (VectorEvaluado)v.evaluarComponente(1);
		else
			vector = (Vector)maybeVector;
		Expresion cond = Util.parametroExpresion(this, v, 2);
		// i and prem live outside the try so the error messages can name the element and the
		// value.
		int i=0;
		Terminal prem = null;
		try
		{
			for (;i<vector.dimension();i++)
			{
				prem = cond.setVariable(variable, vector.evaluarComponente(i)).evaluar();
				// Only the FALSO constant stops the loop. Any other Booleano continues. A
				// non-Booleano result raises ClassCastException, which is reported below.
				if ((Booleano)prem == Booleano.FALSO) 
					return Booleano.FALSO;
			}
			// An empty vector yields true.
			return Booleano.VERDADERO;
		}
		catch (ExpresionException e)
		{
			// The index is reported 1-based, and the vector text is cut to 1000 characters.
			throw new FuncionException(String.format(
					"%s --> Evaluando elemento %d de %s",
					e.getMessage(),
					i+1,
					Util.cadenaCortada(vector.entrada(),1000,"...")),
					this,v,e);
		}
		catch (ClassCastException e)
		{
			throw new ConversionException(String.format("--> Al evaluar condicion '%s' de funcion '%s' para elemento %d de %s",cond.entrada(),entrada(),i+1,Util.cadenaCortada(vector.entrada(),1000,"...")),Booleano.class,prem.getClass(),e);
		}
	}

	@Override
	public String descripcion() 
	{
		return "Devuelve verdadero en caso de que TODOS los elementos cumplan la condicion";
	}

	@Override
	public String entrada() 
	{
		return "paratodo";
	}

	@Override
	public String toString() 
	{
		return "\u2200";
	}

}
