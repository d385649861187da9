/*
 * Function object with two modes chosen at construction. Mode 0 draws a path with a paint inside a
 * saved canvas state after applying the stored float through the draw transform, restoring state
 * afterwards. Mode 1 takes a frame time, advances the state in o24 by a step derived from elapsed
 * time, and passes the change in position to a callback.
 */
package unnamed;

public final class FrameLambda implements OneArgFunction
{

	public FrameLambda(float rotationDegrees, qb path, ColorFilterValue paint)
	{
		this.mode = 0;
		this.scalar = rotationDegrees;
		this.first = path;
		this.second = paint;
	}
	
	public FrameLambda(o24 spring, float finalPosition, OneArgFunction onChange)
	{
		this.mode = 1;
		this.first = spring;
		this.scalar = finalPosition;
		this.second = onChange;
	}
	
	
	/**
	 * Mode 0 uses first as path, second as paint and scalar as the V argument; mode 1 uses first
	 * as o24, second as callback and scalar as time divisor.
	 */
	public final int mode;
	public final Object first;
	public final Object second; 
	public final float scalar;
	
	@Override
	public final Object a(Object obj){
			
	switch(this.mode){
		case 0:
		final qb path = (qb) this.first;
		final ColorFilterValue paint = (ColorFilterValue) this.second;
		final Disposable2 fraction = (Disposable2) obj;
		fraction.a();
		final tw2 drawContext = fraction.h.i;
		
		final long center = drawContext.h();
		drawContext.e().l();
			try
			{
				final DrawTransform transform = (DrawTransform)drawContext.i;
				transform.V(scalar, 0.0f);
				final vx canvas = ((tw2) transform.i).e();
				// Float.intBitsToFloat(0) is 0.0f, so both f calls pass zeros.
				canvas.f(Float.intBitsToFloat(0), Float.intBitsToFloat(0));
				canvas.h();
				canvas.f(-Float.intBitsToFloat(0), -Float.intBitsToFloat(0));
				DrawScope.K(fraction, path, paint);
			}
			finally
			{
				// Restored in finally so a failed draw cannot leave the transform applied.
				drawContext.e().i();
				drawContext.s(center);
			}
			
			return Unit.INSTANCE;
			
		default:
		final o24 spring = (o24) this.first;
        final OneArgFunction onChange = (OneArgFunction) this.second;
        final long longValue = ((Long) obj).longValue();
        // Long.MIN_VALUE marks that no frame time has been seen; the first frame becomes the
        // start, giving zero elapsed time.
        if (spring.b == Long.MIN_VALUE) {
        	spring.b = longValue;
        }
        final Vec1 vec = new Vec1(spring.e);
        final Vec1 f = o24.f;
        long n;
        // A zero scalar takes the step from spring.a.p instead of dividing by zero; otherwise
        // elapsed time is divided by scalar, e.g. 1000 elapsed with scalar 2 gives 500.
        if (scalar == 0.0f) {
            n = spring.a.p(new Vec1(spring.e), f, spring.c);
        }
        else {
            final long b = spring.b;
            n = tu0.F((longValue - b) / scalar);
        }
        final float a = ((Vec1)spring.a.n(n, vec, f, spring.c)).value;
        spring.c = (Vec1)spring.a.l(n, vec, f, spring.c);
        spring.b = longValue;

        // The callback receives old minus new position, boxed as a Float.
        final float delta = spring.e - a;

        spring.e = a;
        onChange.a((Object)delta);

            return Unit.INSTANCE;
		}
	}
}
