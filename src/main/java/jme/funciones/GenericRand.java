package jme.funciones;

import jme.Expresion;
import jme.JMEMath;
import jme.Util;
import jme.abstractas.Funcion;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.excepciones.JMEInterruptedException;
import jme.terminales.RealDoble;
import jme.terminales.Vector;

/**
 * Clase que encapsula calcular el valor que corresponde a un numero aleatorio
 * en una distribucion generica.
 */
public class GenericRand extends Funcion{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Unica instancia de la clase
	 */
	public static final GenericRand S=new GenericRand();
	
	/**
	 * Constructor protegido (patron singleton)
	 */
	protected GenericRand(){
		super();
	}
	
	/*
	Parametros:
		- 0: expresion densidad
		- 1: variable expresion densidad
		- 2: limite inferior
		- 3: limite superior
		- 4 (opcional): error aceptado
		- 5 (opcional): semilla
	*/
	@Override
	public RealDoble funcion(Vector param) throws ExpresionException {
		// Parameters 4 and 5 (accepted error and seed) are optional; fewer than four or more than
		// six arguments are rejected.
		if(param.dimension()<4||param.dimension()>6){
			throw new FuncionException(String.format("El numero de parametros debe ser %d o %d (param=%d)",4,6,param.dimension()),this,param);
		}
		/* Parametros */
		Expresion exp=Util.parametroExpresion(this,param,0);
		String varname=param.getComponente(1).toString();
		double min=Util.parametroNumero(this,param,2).doble();
		double max=Util.parametroNumero(this,param,3).doble();
		if(max<min){
			throw new FuncionException(String.format("min %s > max %s",min,max),this,param);
		}
		/* Error aceptado */
		double error=param.dimension()<5?0.001*(max-min):Util.parametroNumero(this,param,4).doble();
		/* Semilla */
		long semilla=param.dimension()<6?-1:Util.parametroNumero(this,param,5).longint();
		/* Calculo de la integral */
		int n=(int)Math.ceil((max-min)/(2*error)); // numero de intervalos
		/* Aplicar la semilla al generador comun */
		Random.rand(semilla, RANDOM); 
		// y is uniform in [0,1); exactly zero maps straight to min without running the search.
		double y=RANDOM.nextDouble();
		if(y==0){
			return new RealDoble(min);
		}
		/* Calculo del valor aleatorio */
		JMEMath.FuncionReal fr=JMEMath.wrapExpresion(exp,varname);
		try {
			// Scaling by the full integral lets the density be unnormalized: y becomes a target
			// mass between 0 and the total area.
			y*=JMEMath.integralBoole(fr,min,max,n);
			double a=min, b=max, x, Fx;
			// Bisection on x keeps F(a) <= y <= F(b) for a non-negative density. It stops when x is
			// within error of the point whose integral is y. By default min=0, max=10 gives error=0.01
			// and n=500 intervals.
			do{ // aproximar x
				x=(a+b)/2;
				Fx=JMEMath.integralBoole(fr,min,x,n);
				if(y<Fx){ // cortar por la izquierda
					b=x;
				}else{  // cortar por la derecha
					a=x;
				}
			}while(b-a>error);
			return new RealDoble(x);
		} catch (JMEInterruptedException e) {
			throw new FuncionException(this,param,e);
		}
	}
	
	@Override
	public String descripcion() {
		return "Funcion aleatoria generica";
	}

	@Override
	public String entrada() {
		return "genrand";
	}
	
	@Override 
	public String toString(){
		return "genrand";
	}
	
	/* ---- Funcionalidad de la clase - - - - - - - - - - - - - - - - - - - -  - -  -  -  -  -  -  -  -  -  -  -  -  -  -  -  - */

	/** Generador aleatorio comun para todas las instancias/hilos */
	private static final java.util.Random RANDOM=new java.util.Random();

}
