/*
 * Evaluates the hypergeometric distribution between a lower bound k1 and an upper bound k2 with N,
 * K and n. A leading k1 is optional, and an optional trailing context switches the result from
 * RealDoble to RealGrande.
 */
package jme.funciones;

import jme.JMEMath;
import jme.Util;
import jme.abstractas.Funcion;
import jme.abstractas.Numero;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.JMEContext;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;
import jme.terminales.Vector;

public class HipergeometricaDist extends Funcion{ 
	private static final long serialVersionUID = 1L;
   public static final HipergeometricaDist S=new HipergeometricaDist();
   protected HipergeometricaDist(){}
   @Override
   public Numero funcion(Vector v) throws ExpresionException{
      if(v.dimension()<4||v.dimension()>6) throw new FuncionException(String.format("El numero de parametros debe ser %d o %d (param=%d)",4,6,v.dimension()),this,v);
      Terminal t=Util.parametroTerminal(this,v,v.dimension()-1);
      boolean mc=(t instanceof JMEContext);
		// The lower bound is present with five parameters and no context, or with six. For
		// example, (k2,N,K,n,ctx) has none and reads from index 0, while (k1,k2,N,K,n) shifts
		// every index by one.
		boolean ini=(v.dimension()==5&&!mc)||v.dimension()>5;
      // k1 is rounded up, so 2.3 becomes 3; when it is absent the bound is 0.
      long k1=ini?((long)Math.ceil(Util.parametroNumero(this,v,0).doble())):0L;
      long k2=Util.parametroNumero(this,v,ini?1:0).longint();
      long N=Util.parametroNumero(this,v,ini?2:1).longint();
      long K=Util.parametroNumero(this,v,ini?3:2).longint();
      long n=Util.parametroNumero(this,v,ini?4:3).longint();
		try {
			return mc?new RealGrande(JMEMath.hipergeometricadist(k1,k2,N,K,n,((JMEContext)t).getContext())):new RealDoble(JMEMath.hipergeometricadist(k1,k2,N,K,n));
		} catch(Exception e) {
         throw new FuncionException(this,v,e);
		}
   }
   @Override
   public String descripcion(){
      return "Funcion de distribucion hipergeometrica";
   }
   @Override
   public String entrada(){
      return "hipergeomdist";
   }
   @Override
   public String toString(){
      return "hipergeomdist";
   }
}
