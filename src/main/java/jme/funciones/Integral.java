/*
 * Numerically integrates an expression over one variable between two limits, choosing a JMEMath
 * rule by a method code. The tolerance parameter is read for every method but is used only by
 * ADAP_SIMPSON.
 */
package jme.funciones;

import jme.Expresion;
import jme.JMEMath;
import jme.Util;
import jme.abstractas.Funcion;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.RealDoble;
import jme.terminales.Vector;

public class Integral extends Funcion{ //Funcion con 4 a 7 parametros (expresion, variable, lim1, lim2, [n=1000], [metodo=BOOLE], [error=1E-12])
	private static final long serialVersionUID=1L;
	public static final Integral S=new Integral();
	/**
	 * Method codes 1 to 8 select the rule in the switch; any other value fails.
	 */
	public static final int IZQ=1;
	public static final int DER=2;
	public static final int PMEDIO=3;
	public static final int SIMPSON=4;
	public static final int SIMPSON38=5;
	public static final int BOOLE=6;
	public static final int TRAPECIO=7;
	public static final int ADAP_SIMPSON=8;
	protected Integral(){}
	@Override
	public RealDoble funcion(Vector v) throws ExpresionException{
		if(v.dimension()<4||v.dimension()>7) throw new FuncionException(String.format("El numero de parametros debe estar entre %d y %d (param=%d)",4,7,v.dimension()),this,v);
		Expresion exp=Util.parametroExpresion(this,v,0);
		// The variable name is simply the toString of the second component.
		String variable=v.getComponente(1).toString();
		double min=Util.parametroNumero(this,v,2).doble();
		double max=Util.parametroNumero(this,v,3).doble();
		int intervalos=1000;
		if(v.dimension()>4) {
			// The interval count must be at least 1, so 0 or a negative value is rejected.
			intervalos=Util.parametroNumero(this,v,4).ent();
			if(intervalos<1) throw new FuncionException("El nº de intervalos deberia ser mayor que cero ("+intervalos+")",this,v);
		}
		int metodo=v.dimension()<6?BOOLE:Util.parametroNumero(this,v,5).ent();
		double error=v.dimension()<7?1E-12:Util.parametroNumero(this,v,6).doble();
      
		JMEMath.FuncionReal fr=JMEMath.wrapExpresion(exp,variable);
		try {
			switch(metodo){
			case IZQ:
				return new RealDoble(JMEMath.integralRiemannLeft(fr,min,max,intervalos));
			case DER:
				return new RealDoble(JMEMath.integralRiemannRight(fr,min,max,intervalos));
			case PMEDIO:
				return new RealDoble(JMEMath.integralMidpoint(fr,min,max,intervalos));
			case SIMPSON:
				return new RealDoble(JMEMath.integralSimpson(fr,min,max,intervalos));			
			case SIMPSON38:
				return new RealDoble(JMEMath.integralSimpson38(fr,min,max,intervalos));
			case BOOLE:
				return new RealDoble(JMEMath.integralBoole(fr,min,max,intervalos));
			case TRAPECIO:
				return new RealDoble(JMEMath.integralTrapezoid(fr,min,max,intervalos));
			case ADAP_SIMPSON:
				// The tolerance is floored at 1E-15, so a smaller or zero error still runs with
				// 1E-15.
				return new RealDoble(JMEMath.integralSimpsonAdaptativa(fr,min,max,Math.max(1E-15,error),intervalos));
			default:
				// Thrown inside the try so that it is wrapped in a FuncionException like the rule
				// failures below.
				throw new ExpresionException("Metodo de integracion no reconocido ("+metodo+")");
			}
		} catch(ExpresionException e){
			throw new FuncionException(this,v,e);
		} catch(StackOverflowError e) {
			throw new FuncionException("StackOverflowError, diminuya iteraciones o tolerancia",this,v,e);
		}
	}
	@Override
	public String descripcion(){
		return "Integral numerica de funciones f:R->R";
	}
	@Override
	public String entrada(){
		return "int";
	}
	@Override
	public String toString(){
		return "\u222B";
	}
}
