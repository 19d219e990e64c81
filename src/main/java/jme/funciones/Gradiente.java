/*
 * Computes a numeric gradient from an expression, one variable or a vector of variables, the
 * evaluation point and an optional step h. It returns a vector whose i-th component is
 * JMEMath.dif1Centrada applied to the expression wrapped over vars[i] at the i-th value. Every
 * variable is first bound to its point value on the shared expression, so each partial derivative
 * is taken with the other variables held at the point.
 */
package jme.funciones;

import java.util.Arrays;

import jme.Expresion;
import jme.JMEMath;
import jme.Util;
import jme.abstractas.Funcion;
import jme.abstractas.Numero;
import jme.abstractas.Terminal;
import jme.abstractas.Token;
import jme.excepciones.ConversionException;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.RealDoble;
import jme.terminales.Vector;
import jme.terminales.VectorEvaluado;

public class Gradiente extends Funcion{ 
	private static final long serialVersionUID = 1L;
	public static final Gradiente S=new Gradiente();
   protected Gradiente(){}
   @Override
   public VectorEvaluado funcion(Vector v) throws FuncionException{
      if(v.dimension()<3||v.dimension()>4) throw new FuncionException(String.format("El nº de parametros debe ser %d o %d (param=%d)",3,4,v.dimension()),this,v);
      Expresion exp=Util.parametroExpresion(this,v,0);
      String varname=Util.getIdentificadorFromToken(v.getComponente(1));
      String[] vars=varname!=null?new String[] {varname}:Util.getIdentificadorArrayFromToken(v.getComponente(1));
      if(vars==null) throw new ConversionException(String.format("En parametro %d de %s, se esperaba vector de variables",2,v));
      Terminal valor=Util.parametroTerminal(this,v,2);
      // A vector of values is split only when there are several variables: for vars [x,y] and
      // value [1,2] this gives {1,2}, while a single variable keeps the value whole.
      Terminal[] arrayValores=valor.esVector()&&vars.length>1?((VectorEvaluado)valor).toArray():new Terminal[] {valor};
      // Values beyond the number of variables are allowed and ignored.
      if(vars.length>arrayValores.length) throw new FuncionException(String.format("El numero de variables (%d:%s) es mayor que el de valores (%d:%s)",vars.length,Arrays.toString(vars),arrayValores.length,Arrays.toString(arrayValores)),this,v);
      // Without a fourth parameter the step defaults to 0.01.
      double h=v.dimension()==3?0.01:Util.parametroNumero(this,v,3).doble();
      for(int i=0;i<vars.length;i++) exp.setVariable(vars[i],arrayValores[i]);
      VectorEvaluado gradiente=new VectorEvaluado();
      for(int i=0;i<vars.length;i++) {
          Token aux=exp.getVariables().get(vars[i]); //guardar valor previo
          try {
              gradiente.nuevoComponente(new RealDoble(JMEMath.dif1Centrada(JMEMath.wrapExpresion(exp,vars[i]),((Numero)arrayValores[i]).doble(),h)));
          } catch (ClassCastException e){
              throw new FuncionException("Los valores de evaluacion deben ser numeros -> "+e.getMessage(),this,v,e);
          } catch (ExpresionException e){
              throw new FuncionException(this,v,e);
          }
          // Puts the point value back so the next partial derivative sees vars[i] at the point
          // even if the wrapped call changed it.
          exp.setVariable(vars[i],aux);
      }
      return gradiente;
   }
   @Override
   public String descripcion(){
      return "Gradiente numerico";
   }
   @Override
   public String entrada(){
      return "gradiente";
   }
   @Override
   public String toString(){
      return "\u2207";
   }
}
