/*
 * Abstract stub whose constructor passes null to BinderBase; DEFAULT_CODE is 0.
 */
package unnamed;

public abstract class AbstractStub extends BinderBase implements StubInterface {
  public static final int DEFAULT_CODE;

  static {
    DEFAULT_CODE = 0;
  }

  protected AbstractStub()
  {
    super(null);
  }
}
