package jme;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.Arrays;

import jme.excepciones.JMEInterruptedException;
import jme.terminales.RealDoble;

/**
 * <p>Utilidades numericas: integracion, derivacion, distribuciones, ierf y geometria.</p>
 */
public final class JMEMath{
	
	private static final double DOS_PI=2*Math.PI;
	private static final double DOS_RAIZPI=2/Math.sqrt(Math.PI);
	
	private JMEMath(){}
	
	/**
	 * Funcion real de variable real
	 */
	public interface FuncionReal{
		double evaluar(double x);
	}
	
	/**
	 * Convierte una expresion en funcion real de la variable indicada
	 */
	public static FuncionReal wrapExpresion(final Expresion exp, final String var){
		return x->exp.setVariable(var,new RealDoble(x)).evaluarANumero().doble();
	}
	
	/**
	 * Derivada primera por diferencia centrada
	 */
	public static double dif1Centrada(FuncionReal f, double x, double h){
		return (f.evaluar(x+h)-f.evaluar(x-h))/(2*h);
	}
	
	private static void comprobarInterrupcion(){
		if(Thread.currentThread().isInterrupted()) throw new JMEInterruptedException();
	}
	
	/**
	 * Suma de los valores en el punto a+(i+t)*h de cada intervalo i, por h; con t=1 el ultimo punto es b
	 */
	private static double riemann(FuncionReal f, double a, double b, int n, double t){
		double h=(b-a)/n, s=0;
		for(int i=0;i<n;i++){
			comprobarInterrupcion();
			s+=f.evaluar(t==1&&i==n-1?b:a+(i+t)*h);
		}
		return s*h;
	}
	
	/**
	 * Suma de Riemann por la izquierda con n intervalos
	 */
	public static double integralRiemannLeft(FuncionReal f, double a, double b, int n){
		return riemann(f,a,b,n,0);
	}
	
	/**
	 * Suma de Riemann por la derecha con n intervalos
	 */
	public static double integralRiemannRight(FuncionReal f, double a, double b, int n){
		return riemann(f,a,b,n,1);
	}
	
	/**
	 * Regla del punto medio con n intervalos
	 */
	public static double integralMidpoint(FuncionReal f, double a, double b, int n){
		return riemann(f,a,b,n,0.5);
	}
	
	/**
	 * Regla cerrada de Newton-Cotes aplicada en cada uno de los n intervalos: los pesos (simetricos)
	 * de los puntos equiespaciados del intervalo, y el divisor de su suma
	 */
	private static double newtonCotes(FuncionReal f, double a, double b, int n, double divisor, double... pesos){
		int m=pesos.length-1;
		double h=(b-a)/n, s=0, x0=a, f0=f.evaluar(a);
		for(int i=1;i<=n;i++){
			comprobarInterrupcion();
			double x1=i==n?b:a+i*h, f1=f.evaluar(x1), d=(x1-x0)/m;
			s+=pesos[0]*(f0+f1);
			for(int j=1;j<m;j++) s+=pesos[j]*f.evaluar(x0+j*d);
			x0=x1;
			f0=f1;
		}
		return s*h/divisor;
	}
	
	/**
	 * Regla del trapecio con n intervalos
	 */
	public static double integralTrapezoid(FuncionReal f, double a, double b, int n){
		return newtonCotes(f,a,b,n,2,1,1);
	}
	
	/**
	 * Regla de Simpson aplicada en cada uno de los n intervalos
	 */
	public static double integralSimpson(FuncionReal f, double a, double b, int n){
		return newtonCotes(f,a,b,n,6,1,4,1);
	}
	
	/**
	 * Regla 3/8 de Simpson aplicada en cada uno de los n intervalos
	 */
	public static double integralSimpson38(FuncionReal f, double a, double b, int n){
		return newtonCotes(f,a,b,n,8,1,3,3,1);
	}
	
	/**
	 * Regla de Boole aplicada en cada uno de los n intervalos
	 */
	public static double integralBoole(FuncionReal f, double a, double b, int n){
		return newtonCotes(f,a,b,n,90,7,32,12,32,7);
	}
	
	/**
	 * Simpson adaptativo recursivo con la profundidad maxima indicada
	 */
	public static double integralSimpsonAdaptativa(FuncionReal f, double a, double b, double error, int profundidad){
		double fa=f.evaluar(a), fb=f.evaluar(b), fm=f.evaluar((a+b)/2);
		return simpsonAdaptativa(f,a,b,error,(b-a)*(fa+4*fm+fb)/6,fa,fm,fb,profundidad);
	}
	
	private static double simpsonAdaptativa(FuncionReal f, double a, double b, double error, double total, double fa, double fm, double fb, int profundidad){
		comprobarInterrupcion();
		double m=(a+b)/2, flm=f.evaluar((a+m)/2), frm=f.evaluar((m+b)/2);
		double izq=(m-a)*(fa+4*flm+fm)/6, der=(b-m)*(fm+4*frm+fb)/6, delta=izq+der-total;
		// Se acepta al alcanzar la tolerancia, la profundidad maxima o el limite de la precision
		if(profundidad<=0||Math.abs(delta)<=15*error||!(a<m&&m<b)&&!(b<m&&m<a)){
			return izq+der+delta/15;
		}
		return simpsonAdaptativa(f,a,m,error/2,izq,fa,flm,fm,profundidad-1)+simpsonAdaptativa(f,m,b,error/2,der,fm,frm,fb,profundidad-1);
	}
	
	/**
	 * Funcion de error para 0&lt;=x&lt;2.5: 2x/sqrt(pi)*e^(-x^2)*sum (2x^2)^k/(1*3*...*(2k+1))
	 */
	private static double erf(double x){
		double t=1, s=1, x2=2*x*x;
		for(int k=1;t>1E-17*s;k++){
			t*=x2/(2*k+1);
			s+=t;
		}
		return DOS_RAIZPI*x*Math.exp(-x*x)*s;
	}
	
	/**
	 * Funcion de error complementaria para x&gt;=0
	 */
	private static double erfc(double x){
		if(x<2.5) return 1-erf(x);
		// Fraccion continua 1/(x+(1/2)/(x+1/(x+(3/2)/(x+...)))) por el metodo de Lentz
		double fr=x, c=x, d=0;
		for(int k=1;k<1000;k++){
			double an=k/2.0;
			d=1/(x+an*d);
			c=x+an/c;
			double delta=c*d;
			fr*=delta;
			if(Math.abs(delta-1)<1E-16) break;
		}
		return Math.exp(-x*x)/(Math.sqrt(Math.PI)*fr);
	}
	
	/**
	 * Inversa de la funcion de error
	 */
	public static double ierf(double x){
		if(Double.isNaN(x)||Math.abs(x)>1) return Double.NaN;
		if(Math.abs(x)==1) return x*Double.POSITIVE_INFINITY;
		if(x==0) return x;
		double y=Math.abs(x), q=1-y;
		// Aproximacion inicial de Winitzki (a=0.147), refinada con el metodo de Halley
		double ln=Math.log1p(-y*y), c=2/(Math.PI*0.147)+ln/2;
		double r=Math.sqrt(Math.sqrt(c*c-ln/0.147)-c);
		for(int i=0;i<100;i++){
			double fx=y<0.5?erf(r)-y:q-erfc(r);
			double u=fx/(DOS_RAIZPI*Math.exp(-r*r));
			double dr=u/(1+r*u);
			r-=dr;
			if(Math.abs(dr)<=1E-16*r) break;
		}
		return x<0?-r:r;
	}
	
	/**
	 * Distribucion geometrica p(1-p)^(x-1), con soporte desde 1
	 */
	public static double geometrica(long x, double p){
		return x<1?0:p*Math.pow(1-p,x-1);
	}
	
	/**
	 * Distribucion geometrica con precision arbitraria
	 */
	public static BigDecimal geometrica(int x, BigDecimal p, MathContext mc){
		return x<1?BigDecimal.ZERO:p.multiply(BigDecimal.ONE.subtract(p).pow(x-1)).round(mc);
	}
	
	/**
	 * Distribucion geometrica acumulada entre x1 y x2
	 */
	public static double geometricadist(long x1, long x2, double p){
		x1=Math.max(x1,1);
		if(x2<x1) return 0;
		if(x2-x1<1000){
			double s=0;
			for(long x=x1;x<=x2;x++){
				comprobarInterrupcion();
				s+=geometrica(x,p);
			}
			return s;
		}
		// Forma cerrada de la suma: (1-p)^(x1-1)*(1-(1-p)^(x2-x1+1))
		return -Math.pow(1-p,x1-1)*Math.expm1((x2-x1+1)*Math.log1p(-p));
	}
	
	/**
	 * Distribucion geometrica acumulada entre x1 y x2 con precision arbitraria
	 */
	public static BigDecimal geometricadist(int x1, int x2, BigDecimal p, MathContext mc){
		x1=Math.max(x1,1);
		if(x2<x1) return BigDecimal.ZERO;
		// La suma exacta es (1-p)^(x1-1)-(1-p)^x2
		BigDecimal q=BigDecimal.ONE.subtract(p);
		return q.pow(x1-1).subtract(q.pow(x2)).round(mc);
	}
	
	private static BigInteger binomial(long n, long k){
		k=Math.min(k,n-k);
		BigInteger r=BigInteger.ONE;
		for(long i=1;i<=k;i++){
			comprobarInterrupcion();
			r=r.multiply(BigInteger.valueOf(n-k+i)).divide(BigInteger.valueOf(i));
		}
		return r;
	}
	
	/**
	 * Distribucion hipergeometrica C(K,k)C(N-K,n-k)/C(N,n)
	 */
	public static double hipergeometrica(long k, long N, long K, long n){
		return hipergeometricadist(k,k,N,K,n);
	}
	
	/**
	 * Distribucion hipergeometrica con precision arbitraria
	 */
	public static BigDecimal hipergeometrica(long k, long N, long K, long n, MathContext mc){
		return hipergeometricadist(k,k,N,K,n,mc);
	}
	
	/**
	 * Distribucion hipergeometrica acumulada entre k1 y k2
	 */
	public static double hipergeometricadist(long k1, long k2, long N, long K, long n){
		return hipergeometricadist(k1,k2,N,K,n,new MathContext(20)).doubleValue();
	}
	
	/**
	 * Distribucion hipergeometrica acumulada entre k1 y k2 con precision arbitraria
	 */
	public static BigDecimal hipergeometricadist(long k1, long k2, long N, long K, long n, MathContext mc){
		if(N<0||K<0||n<0||K>N||n>N){
			throw new IllegalArgumentException(String.format("Parametros no validos para la hipergeometrica (N=%d, K=%d, n=%d)",N,K,n));
		}
		long M=N-K, ini=Math.max(k1,Math.max(0,n-M)), fin=Math.min(k2,Math.min(n,K));
		if(ini>fin) return BigDecimal.ZERO;
		// Los numeradores C(K,k)C(M,n-k) se suman exactamente y se divide una sola vez
		BigInteger cK=binomial(K,ini), cM=binomial(M,n-ini), s=BigInteger.ZERO;
		for(long k=ini;;k++){
			comprobarInterrupcion();
			s=s.add(cK.multiply(cM));
			if(k==fin) break;
			cK=cK.multiply(BigInteger.valueOf(K-k)).divide(BigInteger.valueOf(k+1));
			cM=cM.multiply(BigInteger.valueOf(n-k)).divide(BigInteger.valueOf(M-n+k+1));
		}
		return new BigDecimal(s).divide(new BigDecimal(binomial(N,n)),mc);
	}
	
	/**
	 * Area del triangulo equilatero de lado l
	 */
	public static double areaTrianguloEquilatero(double l){
		return Math.sqrt(3)/4*l*l;
	}
	
	/**
	 * Area del triangulo de base b y altura h
	 */
	public static BigDecimal areaTrianguloBaseAltura(BigDecimal b, BigDecimal h){
		return b.multiply(h).divide(Util.D2);
	}
	
	/**
	 * Area del triangulo de lados a, b, c (formula de Heron, forma estable)
	 */
	public static double areaTrianguloLadosHeron(double a, double b, double c){
		double[] l={a,b,c};
		Arrays.sort(l);
		double x=l[2], y=l[1], z=l[0];
		return Math.sqrt((x+(y+z))*(z-(x-y))*(z+(x-y))*(x+(y-z)))/4;
	}
	
	/**
	 * Area del poligono regular de n lados de longitud lado
	 */
	public static double areaPoligonoRegularNLado(long n, double lado){
		return n*lado*lado/(4*Math.tan(Math.PI/n));
	}
	
	/**
	 * Area del poligono regular de n lados y apotema dada
	 */
	public static double areaPoligonoRegularNApotema(long n, double apotema){
		return n*apotema*apotema*Math.tan(Math.PI/n);
	}
	
	/**
	 * Area del poligono regular de n lados y radio dado
	 */
	public static double areaPoligonoRegularNRadio(long n, double radio){
		return n*radio*radio*Math.sin(DOS_PI/n)/2;
	}
	
	/**
	 * Area del poligono regular de perimetro p y apotema a
	 */
	public static BigDecimal areaPoligonoRegularPeriApotema(BigDecimal p, BigDecimal a){
		return p.multiply(a).divide(Util.D2);
	}
	
	/**
	 * Area del trapecio de bases B, b y altura h
	 */
	public static BigDecimal areaTrapecioHBases(BigDecimal B, BigDecimal b, BigDecimal h){
		return B.add(b).multiply(h).divide(Util.D2);
	}
	
	/**
	 * Area del trapecio de bases B, b y lados c, d
	 */
	public static double areaTrapecioLados(double B, double b, double c, double d){
		// La altura es la del triangulo de lados B-b, c, d
		double base=Math.abs(B-b), h=2*areaTrianguloLadosHeron(base,c,d)/base;
		return (B+b)*h/2;
	}
	
	/**
	 * Perimetro de la circunferencia de radio r
	 */
	public static double periCircunferencia(double r){
		return DOS_PI*r;
	}
	
	/**
	 * Area del circulo de radio r
	 */
	public static double areaCirculo(double r){
		return Math.PI*r*r;
	}
	
	/**
	 * Angulo en [0,2pi) recorrido de ang1 a ang2, antihorario si sentido es true
	 */
	private static double barrido(double ang1, double ang2, boolean sentido){
		double d=(sentido?ang2-ang1:ang1-ang2)%DOS_PI;
		return d<0?d+DOS_PI:d;
	}
	
	/**
	 * Longitud del arco de radio r entre ang1 y ang2
	 */
	public static double periArcoCircular(double r, double ang1, double ang2, boolean sentido){
		return r*barrido(ang1,ang2,sentido);
	}
	
	/**
	 * Area del sector circular de radio r entre ang1 y ang2
	 */
	public static double areaSectorCircular(double r, double ang1, double ang2, boolean sentido){
		return r*r*barrido(ang1,ang2,sentido)/2;
	}
	
	/**
	 * Area de la elipse de semiejes a y b
	 */
	public static double areaElipse(double a, double b){
		return Math.PI*a*b;
	}
	
	private static FuncionReal elementoElipse(final double a, final double b){
		return t->{
			double s=a*Math.sin(t), c=b*Math.cos(t);
			return Math.sqrt(s*s+c*c);
		};
	}
	
	/**
	 * Perimetro de la elipse de semiejes a y b por integracion numerica
	 */
	public static double periElipse(double a, double b){
		return integralBoole(elementoElipse(a,b),0,DOS_PI,1000);
	}
	
	/**
	 * Longitud del arco de elipse entre los angulos ang1 y ang2
	 */
	public static double periElipse(double a, double b, double ang1, double ang2, boolean sentido){
		double d=barrido(ang1,ang2,sentido);
		return sentido?integralBoole(elementoElipse(a,b),ang1,ang1+d,1000):integralBoole(elementoElipse(a,b),ang1-d,ang1,1000);
	}
	
	/**
	 * Perimetro aproximado de la elipse (Ramanujan)
	 */
	public static double periElipseRamanujanAprox(double a, double b){
		return Math.PI*(3*(a+b)-Math.sqrt((3*a+b)*(a+3*b)));
	}
	
	/**
	 * Area de la esfera de radio r
	 */
	public static double areaEsfera(double r){
		return 4*Math.PI*r*r;
	}
	
	/**
	 * Volumen del elipsoide de semiejes a, b, c
	 */
	public static double volumenElipsoide(double a, double b, double c){
		return 4*Math.PI*a*b*c/3;
	}
	
	/**
	 * Area aproximada del elipsoide (formula de Thomsen, p=1.6075)
	 */
	public static double areaElipsoide(double a, double b, double c){
		double p=1.6075, ap=Math.pow(a,p), bp=Math.pow(b,p), cp=Math.pow(c,p);
		return 4*Math.PI*Math.pow((ap*bp+ap*cp+bp*cp)/3,1/p);
	}
	
	/**
	 * Area del cilindro de radio r y altura h, con o sin bases
	 */
	public static double areaCilindro(double r, double h, boolean bases){
		return DOS_PI*r*h+(bases?DOS_PI*r*r:0);
	}
	
	/**
	 * Volumen del cilindro eliptico de semiejes a, b y altura h
	 */
	public static double volumenCilindro(double a, double b, double h){
		return Math.PI*a*b*h;
	}
	
	/**
	 * Area del cono de radio r y altura h, con o sin base
	 */
	public static double areaCono(double r, double h, boolean base){
		return Math.PI*r*Math.hypot(r,h)+(base?Math.PI*r*r:0);
	}
	
	/**
	 * Volumen del cono eliptico de semiejes a, b y altura h
	 */
	public static double volumenCono(double a, double b, double h){
		return Math.PI*a*b*h/3;
	}
	
	/**
	 * Toroide (Pappus): 2*pi*r por el perimetro o el area de la figura generatriz
	 */
	public static double toroide(double r, double pfigura){
		return DOS_PI*r*pfigura;
	}
	
}
