/*
 * A weather answer: the code from BaseBean plus a message with img, weather, city, temp, aqi and
 * humidity, all kept as strings.
 */
package io.synevia.sdk.fog.mxchipfile;

public class WeatherBean extends BaseBean {
    /**
     * Null until set, so getMessage returns null for an answer that has no message.
     */
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * Static, so a MessageBean can be made without any WeatherBean around it.
     */
    public static class MessageBean {
        private String img;
        private String weather;
        private String city;
        /**
         * Temp, aqi and humidity are plain strings, so any parsing or units are left to the code
         * that reads them.
         */
        private String temp;
        private String aqi;
        private String humidity;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getAqi() {
            return aqi;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }
    }
}
